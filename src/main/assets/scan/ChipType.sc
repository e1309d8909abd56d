{
 "Root_ChipType": {
  "Series_List": {
   "Series": [
    {
     "ChipType": [
      {
       "Chip_ID": "0",
       "Chip_ID_Sub": "0",
       "Chip_ID_Ord": "0",
       "Chip_Name": "General chip"
      },
      {
       "Chip_ID": "0",
       "Chip_ID_Sub": "0",
       "Chip_ID_Ord": "4",
       "Chip_Name": "ICN2038"
      },
      {
       "Chip_ID": "0",
       "Chip_ID_Sub": "1",
       "Chip_ID_Ord": "5",
       "Chip_Name": "ICN2038S"
      },
      {
       "Chip_ID": "0",
       "Chip_ID_Sub": "4",
       "Chip_ID_Ord": "0",
       "Chip_Name": "SUM2017"
      },
      {
       "Chip_ID": "0",
       "Chip_ID_Sub": "5",
       "Chip_ID_Ord": "0",
       "Chip_Name": "SUM2017TD"
      },
      {
       "Chip_ID": "0",
       "Chip_ID_Sub": "4",
       "Chip_ID_Ord": "1",
       "Chip_Name": "SUM2019"
      },
      {
       "Chip_ID": "0",
       "Chip_ID_Sub": "0",
       "Chip_ID_Ord": "6",
       "Chip_Name": "SM16017S"
      },
      {
       "Chip_ID": "0",
       "Chip_ID_Sub": "3",
       "Chip_ID_Ord": "0",
       "Chip_Name": "SM16207S"
      },
      {
       "Chip_ID": "0",
       "Chip_ID_Sub": "3",
       "Chip_ID_Ord": "1",
       "Chip_Name": "SM16227"
      },
      {
       "Chip_ID": "0",
       "Chip_ID_Sub": "2",
       "Chip_ID_Ord": "1",
       "Chip_Name": "SM16237"
      },
      {
       "Chip_ID": "0",
       "Chip_ID_Sub": "2",
       "Chip_ID_Ord": "0",
       "Chip_Name": "SM16237DS"
      },
      {
       "Chip_ID": "5",
       "Chip_ID_Sub": "0",
       "Chip_ID_Ord": "0",
       "Chip_Name": "SM16188B"
      }
     ]
    }
   ]
  }
 }
}
